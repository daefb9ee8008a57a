/*
 * Empty Serializable base type that model classes can extend to become serializable.
 */
package qd.eiboran.com.mqtt.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
