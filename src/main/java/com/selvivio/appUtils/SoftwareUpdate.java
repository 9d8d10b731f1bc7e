/*
 * Declares an empty class with no fields or methods.
 */
package com.selvivio.appUtils;

public class SoftwareUpdate {  
    
}
