// Small replacement of AgentWeb 4.x (WebListenerManager), written for this project.
package com.just.agentweb;

/**
 * Holder of the web clients an AgentWeb is given. The app only declares a field of this type,
 * so no members are needed.
 */
public interface WebListenerManager {
}
