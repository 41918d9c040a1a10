package com.pelvonix.bluetooth.simplevnmp.entity;

/**
 * The connection a Signal came in on (a transient field of Signal).
 */
public class IovSocketClient {
}
