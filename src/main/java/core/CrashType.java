package core;

/** The kinds of crash that are reported. */
public enum CrashType {
    /**
     * Its lowercased name, "java", is written as crash_type.
     */
    JAVA
}
