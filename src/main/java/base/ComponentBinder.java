package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base that the Hilt activities of the sub-apps extend.
 */
public abstract class ComponentBinder extends AppCompatActivity {
  public ComponentBinder() {
    super();
  }

  public ComponentBinder(int contentLayoutId) {
    super(contentLayoutId);
  }
}
