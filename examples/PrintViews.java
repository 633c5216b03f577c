import com.deque.axe.android.AxeView;
import com.deque.axe.android.moshi.AxeMoshiConfig;
import com.squareup.moshi.JsonAdapter;

/** Reads an AxeView tree as JSON from standard input, prints each view, then the tree as JSON. */
public class PrintViews {
    public static void main(String[] args) throws Exception {
        JsonAdapter<AxeView> adapter = new AxeMoshiConfig().getMoshi().adapter(AxeView.class);
        AxeView root = adapter.fromJson(new String(System.in.readAllBytes()));
        print(root, 0);
        System.out.println(adapter.toJson(root));
    }

    static void print(AxeView view, int depth) {
        System.out.println("  ".repeat(depth) + view.getClassName() + " " + view.getText() + " "
                + view.getBoundsInScreen());
        for (AxeView child : view.getChildren()) {
            print(child, depth + 1);
        }
    }
}
