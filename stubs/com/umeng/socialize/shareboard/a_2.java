// Stand-in for the Umeng share SDK (not served): the share board entry, under the obfuscated name
// the code uses. No board is shown here, so none is ever made.
package com.umeng.socialize.shareboard;

public class a_2 {
}
