/*
 * Read once, when TurboConfigBuilder.setOAIDProxy is called.
 */
package com.kwai.monitor.log;

/**
 * Stand-in for the Kuaishou monitor SDK's OAID source, which no registry serves.
 */
public interface OAIDProxy {

    String getOAID();
}
