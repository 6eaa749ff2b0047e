/*
 * Marker for functions of six typed parameters that return R.
 */
package unnamed

interface SixParamFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>
