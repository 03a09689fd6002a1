package com.evdara.app;

/**
 * THIS CLASS IS RESPONSIBLE FOR TRIGGER DATA BINDING GENERATION
 */
public class DataBindingTriggerClass {
}
