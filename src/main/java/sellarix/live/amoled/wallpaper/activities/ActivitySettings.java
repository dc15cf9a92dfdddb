package sellarix.live.amoled.wallpaper.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The settings screen; the app names no setting, so it shows its title alone. */
public class ActivitySettings extends AppCompatActivity {
}
