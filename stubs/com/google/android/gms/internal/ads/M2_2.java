package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's delivery-log message (renamed protobuf-lite message): package name,
 * event time, sequence, exception stack trace and class name, and two optional text fields. The
 * static setters write one field of the message a builder holds.
 */
public final class M2_2 {
    public String packageName = "";
    public long eventTimeMillis;
    public int sequence;
    public String stackTrace = "";
    public String exceptionName = "";
    public String detail = "";
    public String extra = "";

    public static bA newBuilder() {
        return new bA(new M2_2());
    }

    M2_2 copy() {
        M2_2 copy = new M2_2();
        copy.packageName = packageName;
        copy.eventTimeMillis = eventTimeMillis;
        copy.sequence = sequence;
        copy.stackTrace = stackTrace;
        copy.exceptionName = exceptionName;
        copy.detail = detail;
        copy.extra = extra;
        return copy;
    }

    public static void setPackageName(M2_2 log, String packageName) {
        log.packageName = packageName;
    }

    public static void setEventTimeMillis(M2_2 log, long eventTimeMillis) {
        log.eventTimeMillis = eventTimeMillis;
    }

    public static void setSequence(M2_2 log, int sequence) {
        log.sequence = sequence;
    }

    public static void setStackTrace(M2_2 log, String stackTrace) {
        log.stackTrace = stackTrace;
    }

    public static void setExceptionName(M2_2 log, String exceptionName) {
        log.exceptionName = exceptionName;
    }

    public static void setDetail(M2_2 log, String detail) {
        log.detail = detail;
    }

    public static void setExtra(M2_2 log, String extra) {
        log.extra = extra;
    }
}
