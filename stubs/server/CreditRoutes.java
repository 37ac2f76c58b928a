/*
 * Stand-in server routes of the credit-service tab and its detail screens (see StandInServer).
 */
package server;

public class CreditRoutes {

    static void register() {
    }
}
