#!/usr/bin/env bash
# Run by Maven in generate-sources: Maven puts no AAR on a class path, so this unzips each AAR's
# classes onto it (test-only AARs onto the test one), builds R and the resource apk with Debian's
# aapt, and points Robolectric at them.
set -e
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=zentarel.meteo.maroc
for a in $t/aar-all/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  out=$t/test-classes
  if [ -e "$t/aar-main/$(basename "$a")" ]; then
    out=$t/classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=zentarel.meteo.maroc
P
