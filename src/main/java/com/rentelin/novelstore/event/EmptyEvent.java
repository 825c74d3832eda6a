/*
 * An event type with no fields, so receivers can tell it apart only by its class.
 */
package com.rentelin.novelstore.event;

public class EmptyEvent {
}
