package gdt;

import mediation.NativeAdBridge;

/** An express ad bridged to the mediation SDK. */
public class NativeExpressAdHolder extends NativeAdBridge {
}
