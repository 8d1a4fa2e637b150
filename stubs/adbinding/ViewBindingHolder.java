/*
 * Stand-in for the ad SDK wrapper's holder of a native ad's views (second factory kind).
 */
package adbinding;

public interface ViewBindingHolder extends adview.ViewBindingHolder {
}
