/*
 * Gives a default collectEmpty that returns the shared immutable empty list.
 */
package metrics2;

import java.util.Collection;
import java.util.Collections;

public interface Observations {
    default Collection collectEmpty() {
        return Collections.EMPTY_LIST;
    }

}
