/*
 * Represents an array type whose element is any reflective Type, such as a parameterized or
 * variable type, so generic array types can be built at runtime and compared with those that
 * reflection returns.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class GenericArrayTypeImpl implements GenericArrayType {
    private final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        assert componentType != null;
        this.componentType = componentType;
    }

    @Override public Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public String toString() {
        Type component = getGenericComponentType();
        StringBuilder builder = new StringBuilder();
        // Classes print by name, e.g. String gives "java.lang.String[]"; other types use their own
        // toString.
        if (component instanceof Class) {
            builder.append(((Class) component).getName());
        } else {
            builder.append(component.toString());
        }
        return builder.append("[]").toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equality accepts any GenericArrayType implementation with an equal component, and
        // hashCode uses only the component, which keeps the two consistent.
        if (o instanceof GenericArrayType) {
            GenericArrayType that = (GenericArrayType) o;
            return componentType.equals(that.getGenericComponentType());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return componentType.hashCode();
    }

}
