package services;

/** Stand-in type (renamed outside-library internal): the service configuration RoleWrapper kind 4 keeps. */
public interface ServiceConfig {
}
