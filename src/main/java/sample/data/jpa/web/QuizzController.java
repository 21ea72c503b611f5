/*
 * Endpoints under /quizz that create and delete Quizz entities and attach or detach questions.
 * Each one loads the quizz by id through QuizzDao, saves it, and answers with a plain text
 * message. Exceptions are caught and returned as error strings.
 */
package sample.data.jpa.web;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

import sample.data.jpa.metier.Question;
import sample.data.jpa.metier.Quizz;
import sample.data.jpa.service.QuizzDao;

@Controller
@RequestMapping("/quizz")
public class QuizzController {

    @Autowired
    private QuizzDao qDao;

    @RequestMapping("/create")
    @ResponseBody
    public String create(){
        String qId = "";
        try{
            Quizz q = new Quizz();
            this.qDao.save(q);
            qId = String.valueOf(q.getId());

        }catch(Exception ex){
            return "Error creating the Quizz : " + ex.toString();
        }
        return "Quizz succesfully created with id = " + qId;
    }

    @RequestMapping("/delete")
    @ResponseBody
    public String delete(int id){
        try{
            // For an unknown id, get() throws, and the catch turns that into the error text.
            Quizz q = qDao.findById(id).get();
            this.qDao.delete(q);
        }catch(Exception ex){
            return "Error deleting the quizz " + id + " :" + ex.toString();
        }
        return "Quizz " + id + " succesfully deleted!";
    }

    @RequestMapping("/addQuestion")
    @ResponseBody
    public String addQuestion(int id , @RequestParam Question question){
        try{
            Quizz q = qDao.findById(id).get();
            // Setting Question.quizz is what writes the id_quizz column, because that side owns
            // the relation. Adding to the list keeps the loaded quizz consistent with it.
            question.setQuizz(q);
            q.getQuestions().add(question);
            this.qDao.save(q);
        }catch(Exception ex){
            return "Error Question adding from quizz " + id + " :" + ex.toString();
        }
        return "Question add from Quizz " + id;
    }

    @RequestMapping("/deletQuestion")
    @ResponseBody
    public String deleteQuestion(int id , int qId) {
        try {
            Quizz q = qDao.findById(id).get();
            // With orphanRemoval, saving deletes each removed question row. An id that is not in
            // the list leaves it unchanged, and success is still reported.
            q.getQuestions().removeIf(question -> question.getId() == qId);
            this.qDao.save(q);
        } catch (Exception ex) {
            return "Error removing question from the quizz " + id + " :" + ex.toString();
        }
        return "Question remove from Quizz " + id ;
    }
}
