/*
 * Two memory kinds an operation can name: RAM and NVM.
 */
package com.galvemex.mobilecore;

enum MCMemoryType {
    RAM,
    NVM;
}
