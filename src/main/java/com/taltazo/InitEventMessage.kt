/*
 * Empty marker event; posting it as sticky lets ApplicationDelegate initialise the map SDK.
 */
package com.taltazo

class InitEventMessage
