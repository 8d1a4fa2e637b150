/*
 * Keeps one service per type in a shared map, made on first request and guarded by the class lock.
 */
package service;

import java.util.EnumMap;
import java.util.Map;

import settings.SettingsManager;

/**
 * The app's services by type, each made on first use.
 */
public final class ServiceRegistry {
    private static final Map<ServiceType, Object> SERVICES = new EnumMap<>(ServiceType.class);

    public static synchronized Object getService(ServiceType type) {
        Object service = SERVICES.get(type);
        // Whatever the type, a missing entry is filled with a new SettingsManager.
        if (service == null) {
            service = new SettingsManager();
            SERVICES.put(type, service);
        }
        return service;
    }
}
