/*
 * Builds Spring beans for MongoDB from MongoConfig: a Morphia mapper over the configured packages,
 * a client authenticated to one server, and a Datastore combining them.
 */
package com.zentaro.mongo;

import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;

import java.util.Arrays;

import javax.annotation.Resource;

import org.mongodb.morphia.Datastore;
import org.mongodb.morphia.Morphia;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MongoConfiguration {
    @Resource
    private MongoConfig mongoConfig;

    @Bean
    public Morphia morphia() {
        Morphia morphia = new Morphia();
        // Passing true makes Morphia skip unmappable classes rather than fail.
        mongoConfig.getMapPackages().forEach((mapPackage) -> morphia.mapPackage(mapPackage, true));
        return morphia;
    }

    @Bean
    public MongoClient mongoClient() {
        // Credentials authenticate against the configured database itself.
        MongoCredential credential = MongoCredential.createCredential(mongoConfig.getUserName(), mongoConfig.getDbName(), mongoConfig.getPassword().toCharArray());
        ServerAddress serverAddress = new ServerAddress(mongoConfig.getHost(), mongoConfig.getPort());
        return new MongoClient(serverAddress, Arrays.asList(credential));
    }

    @Bean
    public Datastore mongoDataStore() {
        // Spring proxies these @Bean calls, so the container's singletons are reused.
        Datastore datastore = morphia().createDatastore(mongoClient(), mongoConfig.getDbName());
        // Builds the indexes declared on mapped entities at startup.
        datastore.ensureIndexes();
        return datastore;
    }
}
