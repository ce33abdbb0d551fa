package fr.pcsoft.wdjava.jni;

/**
 * A progress gauge handed to the native data engine's long operations (backup, reindexing, import); the
 * engine drives it from native code. Java code only passes it on.
 */
public class WDJaugeJNI
{
}
