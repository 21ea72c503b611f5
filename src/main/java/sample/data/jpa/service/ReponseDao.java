/*
 * Spring Data repository for every answer subtype, keyed by int id.
 */
package sample.data.jpa.service;

import org.springframework.data.jpa.repository.JpaRepository;

import sample.data.jpa.metier.Reponse;

public interface ReponseDao extends JpaRepository<Reponse, Integer> {
}
