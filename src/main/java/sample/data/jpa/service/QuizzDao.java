/*
 * Spring Data repository giving transactional CRUD on Quizz, keyed by int id.
 */
package sample.data.jpa.service;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.transaction.annotation.Transactional;

import sample.data.jpa.metier.Quizz;

@Transactional
public interface QuizzDao extends JpaRepository<Quizz, Integer> {
}
