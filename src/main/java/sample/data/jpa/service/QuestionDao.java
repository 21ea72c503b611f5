/*
 * Spring Data repository giving transactional CRUD on Question, keyed by int id.
 */
package sample.data.jpa.service;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.transaction.annotation.Transactional;

import sample.data.jpa.metier.Question;

@Transactional
public interface QuestionDao extends JpaRepository<Question, Integer> {
}
