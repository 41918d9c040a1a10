package com.pelvonix.bluetooth.simplevnmp.entity;

/**
 * Base of Signal; it carries no serialized members.
 */
public class FlagBaseEntity {
}
