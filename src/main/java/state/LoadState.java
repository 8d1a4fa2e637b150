/*
 * The three states of a load: in progress, failed, or done.
 */
package state;

public enum LoadState {
    LOADING, ERROR, SUCCESS
}
