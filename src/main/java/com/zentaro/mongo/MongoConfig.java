/*
 * Holds MongoDB connection settings that Spring injects from the mongo.* properties, each falling
 * back to the default shown when the property is absent, with Lombok generating a getter per
 * field.
 */
package com.zentaro.mongo;

import java.util.List;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Getter
public class MongoConfig {
    @Value("${mongo.host:localhost}")
    private String host;
    @Value("${mongo.port:27017}")
    private int port;
    @Value("${mongo.dbName:backend}")
    private String dbName;
    @Value("${mongo.userName:backend}")
    private String userName;
    @Value("${mongo.password:backend}")
    private String password;
    /**
     * The expression splits the comma-separated property into a list, so "a.b,c.d" yields two
     * package names and the default yields one.
     */
    @Value("#{'${mongo.mapPackages:com.zentaro.mongo}'.split(',')}")
    private List<String> mapPackages;
}
