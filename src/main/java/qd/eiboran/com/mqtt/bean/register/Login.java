package qd.eiboran.com.mqtt.bean.register;

/**
 * Data-binding variable of the login and password screens. Their bindings only hold it and
 * read nothing from it.
 */
public class Login {
}
