// Stand-in for the ButterKnife 7 annotation butterknife.Bind (ButterKnife 8.8.1, which is used, has none).
// Only marks fields; nothing reads it (the app's other views are bound through generated _ViewBinding classes).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
