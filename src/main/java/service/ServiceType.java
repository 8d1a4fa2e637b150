/*
 * Keys that the service registry looks services up by.
 */
package service;

public enum ServiceType {
    SERVICE_SETTING
}
