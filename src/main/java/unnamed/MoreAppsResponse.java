/*
 * Gson fills these fields by name from the reply; a field the reply lacks stays null.
 */
package unnamed;

import java.util.List;

/** The API's answer to the more apps request. */
public class MoreAppsResponse {
    private Integer status;
    private List<App> apps;

    public Integer getStatus() {
        return status;
    }

    public List<App> getApps() {
        return apps;
    }

    public static class App {
        public String name;
    }
}
