package unnamed;

public class BaseMenuActivity extends BaseActivity {
}
