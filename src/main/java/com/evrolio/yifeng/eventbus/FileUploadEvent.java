/*
 * File-upload event with no payload type; its class identifies it.
 */
package com.evrolio.yifeng.eventbus;

public class FileUploadEvent extends BaseEvent {
}
