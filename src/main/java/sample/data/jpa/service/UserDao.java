/*
 * Transactional Spring Data repository for Utilisateur, with a derived lookup by email.
 */
package sample.data.jpa.service;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.transaction.annotation.Transactional;

import sample.data.jpa.metier.Utilisateur;

@Transactional
public interface UserDao extends JpaRepository<Utilisateur, Long> {

    /**
     * Derived query on the email property; returns null when no user matches.
     */
    Utilisateur findByEmail(String email);

}
