/*
 * Stand-in server routes of the home tab, announcements, activities and news (see StandInServer).
 */
package server;

public class HomeRoutes {

    static void register() {
    }
}
