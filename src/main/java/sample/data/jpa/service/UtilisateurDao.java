/*
 * Spring Data repository giving CRUD operations on Utilisateur entities.
 */
package sample.data.jpa.service;

import org.springframework.data.jpa.repository.JpaRepository;

import sample.data.jpa.metier.Utilisateur;

public interface UtilisateurDao extends JpaRepository<Utilisateur, Long> {

}
