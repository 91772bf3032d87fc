/*
 * Login phases StatusManager tracks while their requests are running.
 */
package com.ralsatec.global.status;

public enum LoginStatus {
    START_LOGIN, PRE_TOKEN
}
