// Small replacement of AgentWeb 4.x (JsInterfaceHolder), written for this project.
package com.just.agentweb;

/** Exposes Java objects to the page's JavaScript under a name. */
public interface JsInterfaceHolder {

    JsInterfaceHolder addJavaObject(String name, Object object);
}
