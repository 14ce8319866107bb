package base;

import androidx.appcompat.app.AppCompatActivity;

// the activity that the app's screens extend
public class BaseActivity extends AppCompatActivity {
}
