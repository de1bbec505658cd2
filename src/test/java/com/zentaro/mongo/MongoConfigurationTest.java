/*
 * Starts a Spring context scanned from com.zentaro.mongo against an in-memory server and checks
 * that the Datastore's collection for a sample entity carries its indexes.
 */
package com.zentaro.mongo;

import de.bwaldvogel.mongo.MongoServer;

import org.mongodb.morphia.Datastore;
import org.mongodb.morphia.annotations.Entity;
import org.mongodb.morphia.annotations.Id;
import org.mongodb.morphia.annotations.Indexed;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import stubs.MongoStub;

public class MongoConfigurationTest {
    @Entity
    static class Item {
        @Id
        String id;
        @Indexed
        String name;
    }

    public void testIndexes() {
        // The server listens on localhost:27017, matching MongoConfig's defaults, and is bound
        // before the context is built so a connection made during startup finds it.
        new MongoServer(new MongoStub()).bind("localhost", 27017);
        // Two indexes are expected: the one MongoDB keeps on _id, which @Id maps to, plus one from
        // @Indexed on name.
        assert new AnnotationConfigApplicationContext("com.zentaro.mongo").getBean(Datastore.class).getCollection(Item.class).getIndexInfo().size() == 2;
    }
}
