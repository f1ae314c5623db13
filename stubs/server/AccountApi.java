/*
 * Part of the backend stand-in (see MokuServer): the answers of the account, web and push screens.
 */
package server;

class AccountApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
