/*
 * Separates a full ring buffer from an empty one when head equals tail.
 */
package unnamed;

enum BufferState {
    Empty,
    Normal,
    Full
}
