package zentarel.meteo.maroc;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen both place lists open. Its weather content is not part of this code.
 */
public class MainActivity extends AppCompatActivity {
}
