/*
 * Key-value store that extends BaseStore with writes and a per-key type lookup.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueStore extends BaseStore {
    void setValue(String key, Object value);

    Type getType(String key);

}
