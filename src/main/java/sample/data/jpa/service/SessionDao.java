/*
 * Spring Data repository giving CRUD operations on Session entities.
 */
package sample.data.jpa.service;

import org.springframework.data.jpa.repository.JpaRepository;

import sample.data.jpa.metier.Session;

public interface SessionDao extends JpaRepository<Session, Long> {
}
