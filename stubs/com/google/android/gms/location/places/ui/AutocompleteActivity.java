/*
 * Any name that is not blank is returned as the place with no lookup, unlike the Places screen,
 * which offers Google's matching predictions. The name is trimmed first, so a name of only spaces
 * gives RESULT_ERROR.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the Google Places autocomplete screen: the user types a place's name and confirms
 * it. A name answers RESULT_OK with that place, an empty one RESULT_ERROR, and back
 * RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {

    private static final int STATUS_NO_PLACE = 13;

    private EditText placeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        placeName = new EditText(this);
        placeName.setSingleLine();
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
        layout.addView(placeName);
        layout.addView(confirm);
        setContentView(layout);
    }

    void confirm() {
        String name = placeName.getText().toString().trim();
        Intent result = new Intent();
        if (name.isEmpty()) {
            result.putExtra(PlaceAutocomplete.EXTRA_STATUS_CODE, STATUS_NO_PLACE)
                    .putExtra(PlaceAutocomplete.EXTRA_STATUS_MESSAGE, "No place found");
            setResult(PlaceAutocomplete.RESULT_ERROR, result);
        } else {
            setResult(RESULT_OK, result.putExtra(PlaceAutocomplete.EXTRA_NAME, name));
        }
        finish();
    }
}
