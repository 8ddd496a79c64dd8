package services;

/** Stand-in type (renamed outside-library internal): the service configuration P_2 kind 4 keeps. */
public interface ServiceConfig {
}
