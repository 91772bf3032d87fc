/*
 * Reply of a logout request; it adds no members to BaseResponse.
 */
package com.ralsatec.global.domain;

public class LogoutResponse extends BaseResponse {
}
