/*
 * Single-method functional interface turning one element of type T into an R.
 */
package unnamed;

public interface Mapper<T, R> {
    R map(T element);
}
